// Stand-in for an AppLovin SDK internal class (declaration).
package com.applovin.impl.communicator

open class CommunicatorMessageImpl
