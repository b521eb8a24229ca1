// Stand-in for the YSO Network SDK's load result (com.ysocorp.ysonetwork.enums.YNEnumActionError).
package com.ysocorp.ysonetwork.enums

enum class YNEnumActionError { None, NotInitialized, NoFill }
