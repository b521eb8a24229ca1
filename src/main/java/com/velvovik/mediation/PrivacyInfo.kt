package com.velvovik.mediation

/** The user's privacy answers as an adapter is given them (ConsentManager). */
interface PrivacyInfo
