package com.velvovik.internal.bidding.source

import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.AdRequest2
import com.velvovik.internal.mediation.MediationUnit

/**
 * Display.io's bid source: its markup is not a direct bid (isDirectBid is false), the network's
 * adapter loads it.
 */
abstract class DisplayioBidSource(
    data: MediationUnit,
    request: AdRequest2,
    endpoint: String
) : HttpBidRequest(data, request, endpoint)
