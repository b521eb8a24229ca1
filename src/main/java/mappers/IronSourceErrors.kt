package mappers

import com.ironsource.mediationsdk.logger.IronSourceError
import errors.AdError2

/**
 * ironSource errors: 509 is no fill (code 3), 508 an SDK that is not initialized (code 7); others
 * keep the SDK message under code 0.
 */
fun mapIronSourceError(error: IronSourceError): AdError2 = when (error.errorCode) {
    509 -> AdError2(3, error.errorMessage)
    508 -> AdError2(7, error.errorMessage)
    else -> AdError2(0, error.errorMessage)
}
