package sdksettings

/** The consent present settings (settings.PresentSettings) under this package's name. */
typealias AdSettings = settings.PresentSettings
