// Stand-in for a Unity Ads internal initialization listener (declaration).
package com.unity3d.ads

interface InitializationListener
