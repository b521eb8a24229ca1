package com.velvovik.internal.bidding.source

import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.mediation.MediationUnit

/**
 * Display.io's bid source: its markup is not a direct bid (isDirectBid is false), the network's
 * adapter loads it.
 */
abstract class DisplayioBidSource(
    data: MediationUnit,
    request: AdContentRequest,
    endpoint: String
) : HttpBidRequest(data, request, endpoint)
