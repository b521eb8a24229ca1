package app.onboarding

import main.saveAssetImage
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.AssetsWallaperD

/** The wallpaper page's Download: the wallpaper's full image saved to Pictures. */
object WallpaperSettings {
    fun pzuotxBsApplyAlt(activity: MainActivity, wallpaper: AssetsWallaperD) = saveAssetImage(activity, wallpaper.path)
}
