// Stand-in for ironSource's test-suite activity (ad network internal): a declaration of the static a
// merged lambda calls.
package com.ironsource.mediationsdk.testSuite

class TestSuiteActivity {
    companion object {
        @JvmStatic fun c(activity: TestSuiteActivity) {}
    }
}
