package screen

import app.screens.stack.ScreenContainer
import com.facebook.imagepipeline.nativecode.b_2

/**
 * Holds a reference to a screen.
 */
class ScreenWrapper(screen: ScreenContainer): b_2() {
      /**
       * Set once at construction and never reassigned.
       */
      val screen: ScreenContainer = screen
      
}
