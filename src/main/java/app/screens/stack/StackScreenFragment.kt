/*
 * Hosts a StackScreen inside a fragment. onCreate registers a back-press callback and slide
 * transitions, onCreateView wraps the screen in a ScreenFragmentView, and onViewCreated ties the
 * screen's event emitter to the view lifecycle. onDestroyView detaches the screen from that view
 * and clears the references between them, and onDestroy reports the dismissal and removes the
 * callback, so the callback lives from onCreate to onDestroy.
 */
package app.screens.stack

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import screenlifecycle.ScreenLifecycleObserver
import stackview.ScreenFragmentView

internal class StackScreenFragment(
    val stackScreen: StackScreen,
    private val isStackRoot: Boolean,
) : Fragment() {
    // Created in [onCreate]
    var backPressedCallback: StackScreenBackPressedCallback? = null
    internal var dismissHandled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the activity's dispatcher, it stays active until onDestroy removes it.
        backPressedCallback = StackScreenBackPressedCallback(this, stackScreen)
        requireActivity().onBackPressedDispatcher.addCallback(
            checkNotNull(backPressedCallback) { "[RNScreens] Attempt to require nullish OnBackPressedCallback" },
        )

        allowEnterTransitionOverlap = true
        allowReturnTransitionOverlap = true
        // New screens slide in from the right while the previous one slides out to the left;
        // returning reverses both directions.
        enterTransition = Slide(Gravity.RIGHT)
        exitTransition = Slide(Gravity.LEFT)
        returnTransition = Slide(Gravity.RIGHT)
        reenterTransition = Slide(Gravity.LEFT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ScreenFragmentView(requireContext(), this@StackScreenFragment.stackScreen, isStackRoot)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        ScreenLifecycleObserver(viewLifecycleOwner.lifecycle, stackScreen.eventEmitter)
    }

    override fun onDestroyView() {
        val fragmentView = view

        // Only the view built in onCreateView is expected here; anything else throws.
        if (fragmentView !is ScreenFragmentView) {
            throw IllegalStateException("[RNScreens] Unexpected fragment view type: $fragmentView")
        }

        fragmentView.removeObservers()
        fragmentView.resetLayout()

        fragmentView.requestLayout()

        // The screen is removed from the container before super runs, so it no longer has this
        // view as its parent.
        fragmentView.contentContainer.removeView(
            fragmentView.screen,
        )
        fragmentView.configurationSource?.configurationObserver = null
        fragmentView.configurationSource = null
        fragmentView.attachedView = null
        fragmentView.screen.containerView = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        with(stackScreen) {
            // An ATTACHED screen that is being destroyed is flagged as natively dismissed, and
            // that flag is then sent with the dismiss event.
            if (activityMode == ScreenMode.ATTACHED) {
                isNativelyDismissed = true
            }

            eventEmitter.emitOnDismiss(isNativelyDismissed)
        }

        // Removing the callback stops it from receiving later back presses in this activity.
        checkNotNull(backPressedCallback) { "[RNScreens] Attempt to require nullish OnBackPressedCallback" }.remove()
        backPressedCallback = null
    }
}
