/*
 * Maps each gravity constant to a SlideHelper, LEFT to LeftSlideHelper and RIGHT to
 * RightSlideHelper, through the abstract createHelper that each constant overrides.
 */
package com.obretra.library.gravity

import slide.LeftSlideHelper
import slide.RightSlideHelper
import slide.SlideHelper

enum class SlideGravity {

    LEFT {
        override fun createHelper(): SlideHelper {
            return LeftSlideHelper
        }
    },

    RIGHT {
        override fun createHelper(): SlideHelper {
            return RightSlideHelper
        }
    };

    abstract fun createHelper(): SlideHelper
}
