/*
 * Lifecycle observer that reports a page-view event to AppMetrica when a page is created and loads
 * config from shared preferences when it resumes. Page index 0 reports ModFinishPage and every
 * other index reports SkinsPage. On resume, ConfigDataHolder.data is parsed from stored JSON with
 * Gson only while it is still null, so later resumes reuse the held object.
 */
package app.onboarding

import com.google.gson.Gson

import android.content.Context
import config.ConfigDataHolder as PzuotxDataHolder
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData

class PageLifecycleObserver(
    private val activity: MainActivity,
    private val pageIndex: Int
) : androidx.lifecycle.LifecycleEventObserver {

    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
            when(pageIndex){
                0 -> {
                    when(event.ordinal){

                          // Ordinal 0 is ON_CREATE in Lifecycle.Event; startMetrica runs first,
                          // and any exception from reportEvent is swallowed so creation continues.
                          0 ->{
                              activity.startMetrica()
                              try {
                                  AppMetrica.reportEvent("ModFinishPage");
                              } catch (e: Exception){}

                          }
                        // Ordinal 2 is ON_RESUME; every other event, such as ON_START or ON_PAUSE,
                        // does nothing.
                        2 ->{

                            // The Elvis operator keeps an already loaded value, so preferences are
                            // read and parsed again only while the holder is null.
                            PzuotxDataHolder.data ?:
                            run {
                                val t = activity.getSharedPreferences("", Context.MODE_PRIVATE)
                                PzuotxDataHolder.data = Gson().fromJson(t.getString("pzuotx_DATA", ""), pzuotxData::class.java)
                            }

                            // Returns if the stored data is missing or parses to null.
                            if(PzuotxDataHolder.data?.ads?.enable != true) return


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

                            // The same load-once rule as the first page applies here.
                            PzuotxDataHolder.data ?:
                            run {
                                val t = activity.getSharedPreferences("", Context.MODE_PRIVATE)
                                PzuotxDataHolder.data = Gson().fromJson(t.getString("pzuotx_DATA", ""), pzuotxData::class.java)
                            }

                            if(PzuotxDataHolder.data?.ads?.enable != true) return

                        }
                    }
                }
            }

    }
}
