/*
 * Dispatches sixteen unrelated one-argument callbacks through a single Function1 class, keyed by a
 * kind code given at construction, with no other state held. Each invoke casts the argument to the
 * type its branch expects, mostly ExpoComposeView, and returns whatever the delegated function
 * returns. The cast happens per call, so an argument of the wrong type for the configured kind
 * throws ClassCastException when invoked rather than at construction.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.ExpoComposeView;

import kotlin.jvm.functions.Function1;

public final class ComposeViewCallbacks implements Function1 {

    public final int kind;

    /**
     * The kind value must match the argument type the caller will pass; any value below 0 or above
     * 14 reaches the ModifiersKt branch.
     */
    public ComposeViewCallbacks(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BadgedBoxViewKt$BadgedBoxContent$2.apply((ExpoComposeView) obj);
            case 1:
                return DockedSearchBarViewKt$DockedSearchBarContent$2.apply((String) obj);
            case 2:
                return DockedSearchBarViewKt$DockedSearchBarContent$2$2.apply((ExpoComposeView) obj);
            case 3:
                return DockedSearchBarViewKt$DockedSearchBarContent$2$3.apply((ExpoComposeView) obj);
            case 4:
                return HorizontalFloatingToolbarViewKt$HorizontalFloatingToolbarContent$1.apply((ExpoComposeView) obj);
            case 5:
                return HorizontalFloatingToolbarViewKt$HorizontalFloatingToolbarContent$2.apply((ExpoComposeView) obj);
            case 6:
                return HorizontalFloatingToolbarViewKt$HorizontalFloatingToolbarContent$floatingActionButton$1$1.apply((ExpoComposeView) obj);
            case 7:
                return HorizontalFloatingToolbarViewKt$HorizontalFloatingToolbarContent$floatingActionButton$1$2.apply((ExpoComposeView) obj);
            case 8:
                return ModalBottomSheetViewKt$ModalBottomSheetContent$5.apply((ExpoComposeView) obj);
            case 9:
                return NavigationBarViewKt$NavigationBarContent$1.apply((ExpoComposeView) obj);
            case 10:
                return SearchBarViewKt$SearchBarContent$inputField$1$2.apply((ExpoComposeView) obj);
            case 11:
                return TooltipViewKt$TooltipBoxContent$4.apply((ExpoComposeView) obj);
            case 12:
                // Casting to Boolean without unboxing lets a null argument reach onExpandedChange
                // unchanged.
                return DockedSearchBarViewKt.onExpandedChange((Boolean) obj);
            case 13:
                return MaskViewKt.configureLayer((J0.E_2) obj);
            case 14:
                return MaskViewKt.filterChild((ExpoComposeView) obj);
            default:
                return ModifiersKt.configureScope((k1.C_2) obj);
        }
    }
}
