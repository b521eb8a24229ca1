// Stand-in for Vungle's BidTokenCallback (Vungle has no adapter here; only a merged lambda class casts
// to it): a declaration.
package com.vungle.ads

interface BidTokenCallback
