/*
 * Base fragment that inflates a data-binding layout from the given resource id and ties its screen
 * to a view model supplied by the subclass. When the view is created, it binds to the view
 * lifecycle, sends the view model's bus events to an action handler and its navigation commands to
 * the navigator, then calls setObservers. On pause it hides the soft keyboard.
 */
package com.jalvivio.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.jalvivio.presentation.component.controller.BaseViewModel
import handler.ActionHandler
import handler.ActionHost
import logging.Logger
import navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import service.ScreenService

abstract class BaseFragment(@LayoutRes private val layoutId: Int) : Fragment(),
    ActionHost {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: ViewDataBinding

    final override val screenService: ScreenService by inject()

    final override val navigator: Navigator by lazy { Navigator(this) }

    final override val logger: Logger by inject()

    abstract fun provideViewModel(): BaseViewModel?

    private val actionHandler: ActionHandler by lazy { ActionHandler(this@BaseFragment) }

    override val anchorView: View?
        get() = view

    /**
     * The fragment's Koin view model; the definition gets the fragment's context as its first
     * parameter.
     */
    inline fun <reified T : ViewModel> fragmentViewModel(): T = getViewModel { parametersOf(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hook runs only when the host is an AppCompatActivity; other hosts skip it.
        if (context is AppCompatActivity) onAttachActivity(context)
    }

    open fun onAttachActivity(context: AppCompatActivity) = Unit

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hide the soft keyboard if a focused view still holds it
        view?.let { v ->
            v.findFocus()?.let {
                // A null window token means the view is not attached to a window, so no input
                // method manager is fetched and nothing is hidden.
                val imm = it.windowToken.let { t ->
                    if (t != null) {
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    } else {
                        null
                    }
                }
                imm?.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the binding and observers to the view lifecycle stops them when the view is
        // destroyed, so they do not pile up when the view is recreated.
        binding.lifecycleOwner = viewLifecycleOwner

        // If provideViewModel returns null, neither stream is observed, but setObservers still
        // runs.
        val eventBus = provideViewModel()?.eventBus
        eventBus?.observe(viewLifecycleOwner, actionHandler::onAction)
        provideViewModel()?.navigationEvents?.observe(viewLifecycleOwner, navigator::navigate)

        // Runs last, after the binding and both subscriptions are in place.
        setObservers()
    }

    abstract fun setObservers()
}
