/*
 * Reports whether an element's height is greedy, that is, whether it takes all available height
 * rather than fitting its content. Containers recurse into their content until some element
 * decides.
 */
package com.selnodex.ui.internal.ui.element;

import com.selnodex.ui.internal.ui.attributes.AspectRatio;
import com.selnodex.ui.internal.ui.attributes.DimSpec;
import com.selnodex.ui.internal.ui.attributes.MainAxisBehaviour;
import com.selnodex.ui.internal.ui.attributes.PageSize;

public final class ZStackElementKt {
    // An explicit height spec decides first; otherwise the element type decides.
    static final boolean isHeightGreedy(UIElement element) {
        DimSpec spec = element.getBaseProps().getHeightSpec();
        if (spec instanceof DimSpec.Specified) {
            return false;
        }
        if (spec instanceof DimSpec.FillMax) {
            return true;
        }
        if (spec instanceof DimSpec.Shrink) {
            return false;
        }
        if (spec instanceof DimSpec.Min) {
            // A minimum with no maximum can grow without limit, so it counts as greedy; once a
            // maximum is set it does not.
            return ((DimSpec.Min) spec).getMaxValue() == null;
        }
        if (element instanceof PagerElement) {
            return ((PagerElement) element).getPageHeight() instanceof PageSize.PageFraction;
        }
        if (element instanceof ColumnElement) {
            MainAxisBehaviour mainAxis = ((ColumnElement) element).getHeight();
            // A column with no height behaviour set is treated as FILL, and so counts as greedy.
            if (mainAxis == null) {
                mainAxis = MainAxisBehaviour.FILL;
            }
            return mainAxis == MainAxisBehaviour.FILL;
        }
        if (element instanceof RowElement) {
            return false;
        }
        if (element instanceof ImageElement) {
            // Every aspect ratio other than FIT counts as greedy.
            return ((ImageElement) element).getAspectRatio() != AspectRatio.FIT;
        }
        if (element instanceof SingleContainer) {
            return isHeightGreedy(((SingleContainer) element).getContent());
        }
        if (element instanceof MultiContainer) {
            // A multi-container is greedy as soon as any child is, and an empty one falls through
            // to false.
            for (UIElement child : (Iterable<UIElement>) ((MultiContainer) element).getContent()) {
                if (isHeightGreedy(child)) {
                    return true;
                }
            }
        }
        // Element types not listed here end up not greedy, as does any height spec other than the
        // four checked above.
        return false;
    }
}
