// Stand-in for the ironSource custom-adapter types (com.ironsource.mediationsdk.adunit.adapter.utility).
package com.ironsource.mediationsdk.adunit.adapter.utility

enum class AdapterErrorType { ADAPTER_ERROR_TYPE_NO_FILL, ADAPTER_ERROR_TYPE_INTERNAL, ADAPTER_ERROR_TYPE_AD_EXPIRED }

class AdData(val serverData: String?, val configuration: Map<String, Any?>)
