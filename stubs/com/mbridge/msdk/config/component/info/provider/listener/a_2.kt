// Stand-in for a shrunk Mintegral SDK internal class.
package com.mbridge.msdk.config.component.info.provider.listener

class a_2
