package helpers

import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.ServiceLocator
import okhttp3.Request

/** The network of the id, from the network table. */
fun findMediationSource(id: Int): MediationConstants = MediationConstants.fromId(id)

/** Sends the device's user agent, when known, as the request's User-Agent. */
fun Request.Builder.setUserAgent(): Request.Builder {
    ServiceLocator.device.userAgent?.let { header("User-Agent", it) }
    return this
}
