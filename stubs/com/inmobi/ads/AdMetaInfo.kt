// Stand-in for InMobi AdMetaInfo (public API name; ad network).
package com.inmobi.ads

class AdMetaInfo
