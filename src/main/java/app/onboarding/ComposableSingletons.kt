/*
 * Builds five content values once, each by passing an integer key, a content object and false to
 * a1.i_2, and exposes them as static fields through @JvmField on the companion object. GuideScreen
 * uses slots One, Two, Four and Five as LazyColumn item content.
 */
package app.onboarding

class ComposableSingletons  {
        companion object {
                @JvmField
                val GuideSlotOne = a1.i_2(
                    -1660635522,
                    BannerItemContentAlt(),
                    false
                )

                @JvmField
                val GuideSlotTwo = a1.i_2(
                    524564810,
                    SpacerItem3(),
                    false
                )

                @JvmField
                val GuideSlotThree = a1.i_2(
                    -765146494,
                    ColumnContentItem(),
                    false
                )

                @JvmField
                val GuideSlotFour = a1.i_2(
                    -1531188666,
                    SpacerItem4(),
                    false
                )

                /**
                 * Reuses BannerItemContentAlt as GuideSlotOne does, but under a different integer
                 * key.
                 */
                @JvmField
                val GuideSlotFive = a1.i_2(
                    -344211324,
                    BannerItemContentAlt(),
                    false
                )
        }
    }
