/*
 * Holds five shared a1.i_2 instances, each built once from a fixed integer, a fresh content object
 * and false, and exposed as static fields.
 */
package app.onboarding

object ComposeLambdaHolder {
    @JvmField
    val headerLambda = a1.i_2(1224255902, HeaderContent(), false)

    @JvmField
    val titleLambda = a1.i_2(-1431503254, TitleContent(), false)

    @JvmField
    val bodyLambda = a1.i_2(-151805022, BodyContent(), false)

    @JvmField
    val buttonLambda = a1.i_2(-1857468058, ButtonContent(), false)

    @JvmField
    val footerLambda = a1.i_2(1582959780, FooterContent(), false)
}
