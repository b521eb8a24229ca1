// Stand-in for the Mintegral bid response with its creative id (com.mbridge.msdk.mbbid.common).
package com.mbridge.msdk.mbbid.common

import com.mbridge.msdk.mbbid.out.BidResponsed

class BidResponsedEx(bidToken: String, price: String, val cid: String) : BidResponsed(bidToken, price)
