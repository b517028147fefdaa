// Stands in for Play services Wallet's PaymentsClient (play-services-wallet, which no registry
// serves). The code only names the type; nothing is paid through it here.
package com.google.android.gms.wallet;

/**
 * This stub is empty, unlike Wallet's PaymentsClient, which offers isReadyToPay and
 * loadPaymentData.
 */
public class PaymentsClient {
}
