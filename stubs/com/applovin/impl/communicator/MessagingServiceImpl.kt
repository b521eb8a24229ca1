// Stand-in for an AppLovin SDK internal class: a declaration of the static a merged lambda calls.
package com.applovin.impl.communicator

class MessagingServiceImpl {
    companion object {
        @JvmStatic fun d(message: CommunicatorMessageImpl) {}
    }
}
