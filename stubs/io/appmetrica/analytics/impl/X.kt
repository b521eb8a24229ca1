// Stand-in for a shrunk AppMetrica internal class (analytics).
package io.appmetrica.analytics.impl

class X
