package app.onboarding

import android.content.Context
import appdata.PzuotxDataHolder
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.pzuotxData

class PageLifecycleObserver(
    private val activity: MainActivity,
    private val pageIndex: Int
) : androidx.lifecycle.p_2 {

    override fun onStateChanged(source: androidx.lifecycle.r_2, event: androidx.lifecycle.k_2.a_2) {
            // Page 0 reports "ModFinishPage" and every other index reports "SkinsPage"; the
            // branches otherwise match.
            when(pageIndex){
                0 -> {
                    when(event.ordinal){

                          0 ->{
                              activity.startMetrica()
                              try {
                                  // Analytics failures are swallowed, so reporting never throws
                                  // out of the lifecycle callback.
                                  AppMetrica.reportEvent("ModFinishPage");
                              } catch (e: Exception){}

                          }
                        2 ->{

                            // Config is parsed from preferences only while the holder is null;
                            // later events reuse it.
                            PzuotxDataHolder.config ?:
                            run {
                                val t = activity.getSharedPreferences("", Context.MODE_PRIVATE)
                                PzuotxDataHolder.config = com.applovin.impl.sdk.d1_2.c(pzuotxData::class.java, t.getString("pzuotx_DATA", "")) as pzuotxData?
                            }

                            // Throws NullPointerException if the stored data is missing or parses
                            // to null.
                            if(!PzuotxDataHolder.config!!.ads.enable) return


                        }
                }
                }
                else -> {
                    when(event.ordinal){

                        0 ->{
                            activity.startMetrica()
                            try {
                                AppMetrica.reportEvent("SkinsPage");
                            } catch (e: Exception){}
                        }
                        2 ->{

                            PzuotxDataHolder.config ?:
                            run {
                                val t = activity.getSharedPreferences("", Context.MODE_PRIVATE)
                                PzuotxDataHolder.config = com.applovin.impl.sdk.d1_2.c(pzuotxData::class.java, t.getString("pzuotx_DATA", "")) as pzuotxData?
                            }

                            if(!PzuotxDataHolder.config!!.ads.enable) return

                        }
                    }
                }
            }

    }
}
