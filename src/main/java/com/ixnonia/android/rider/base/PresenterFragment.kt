/*
 * Injects dependencies when the fragment attaches, then forwards each lifecycle callback to the
 * ViewPresenter from createPresenter and shows that presenter's view. Each callback calls
 * createPresenter again, so all callbacks reach one presenter only if it returns the same instance
 * every time.
 */
package com.ixnonia.android.rider.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import injection.FragmentInjector

/**
 * Base implementation of a [Fragment] which performs injection on attach, and
 * forwards lifecycle events to the presenter from [createPresenter].
 */
abstract class PresenterFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreate, so injected fields are set when createPresenter
        // first runs.
        FragmentInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createPresenter().onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createPresenter().view

    override fun onDestroy() {
        // The presenter is torn down before super on destroy, pause and stop, the reverse of start
        // and resume.
        createPresenter().onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        createPresenter().onPause()
        super.onPause()
    }

    override fun onStop() {
        createPresenter().onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        createPresenter().onResume()
    }

    override fun onStart() {
        super.onStart()
        createPresenter().onStart()
    }

    abstract fun createPresenter(): ViewPresenter<*, *>
}
