// Stands in for Firebase's `Firebase` entry object (com.google.firebase.Firebase), which is not
// used from the registry here (see README).
package com.google.firebase

object Firebase
