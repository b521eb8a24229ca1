package com.velvovik.internal.mediation;

import com.velvovik.internal.content.AdapterInitializer;
import com.velvovik.mediation.core.AdAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * One ad network in the SDK's network table: its id, name and adapter family (type; 0 for none).
 * The network's adapter is the class com.velvovik.adapters.&lt;Name&gt;Adapter, created once on
 * first use; a network whose adapter is not in the app gets InvalidMediationAdapter.
 */
public final class MediationConstants {

    /** getState: the adapter class is missing. */
    public static final int STATE_NOT_INTEGRATED = 0;
    /** getState: the adapter exists. */
    public static final int STATE_INTEGRATED = 1;

    private static final HashMap<Integer, MediationConstants> TABLE = new HashMap<>();

    static {
        // No table of the first commit names Kidoz's and Monetrix's ids: they take free ids. Monetrix
        // loads its unit id, so it is none of the ids that go without one (AdContentRequest.checkUnitId).
        String[] names = {
                "Google", "Vungle", null, "Chartboost", "UnityAds", "AppLovin", null, "StartApp",
                null, "Facebook", "InMobi", "Fyber", "MyTarget", null, "IronSource", "Yandex",
                "HyprMX", "Monetrix", "Smaato", "Bigo", "Ogury", "Madex", "Kidoz", "Mintegral",
                "Pangle", "YsoNetwork", null, "Maticoo", null, "Verve", "GoogleAdManager", null,
                "Custom", "PubMatic"
        };
        for (int id = 0; id < names.length; id++) {
            if (names[id] != null) TABLE.put(id, new MediationConstants(id, names[id], true));
        }
    }

    /** The network of units with no known source. */
    public static final MediationConstants DEFAULT = fromId(32);

    /** The network loaded directly, without mediation settings (Google). */
    public static final MediationConstants directAdapter = fromId(0);

    public final int id;
    public final String name;
    /** False for ids outside the table. */
    private final boolean known;
    public final String version = "";
    private final AdapterInitializer config = new AdapterInitializer();
    private AdAdapter adapter;
    private boolean resolved;

    private MediationConstants(int id, String name, boolean known) {
        this.id = id;
        this.name = name;
        this.known = known;
        config.setAdapterId(id);
    }

    /** The network with this id; an unknown id gets its own entry named "Unknown&lt;id&gt;". */
    public static synchronized MediationConstants fromId(int id) {
        MediationConstants entry = TABLE.get(id);
        if (entry == null) {
            entry = new MediationConstants(id, "Unknown" + id, false);
            TABLE.put(id, entry);
        }
        return entry;
    }

    /** The network of this name; null when the table has none. */
    public static synchronized MediationConstants fromName(String name) {
        for (MediationConstants entry : TABLE.values()) {
            if (entry.name.equals(name)) return entry;
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getNetworkId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    /** The adapter family: networks of one family share load penalties; 0 is none. */
    public int getType() {
        return known && id != 32 ? id + 1 : 0;
    }

    /** The network adapter's settings and initialization state. */
    public AdapterInitializer getConfig() {
        return config;
    }

    public AdapterInitializer config() {
        return config;
    }

    public AdapterInitializer settings() {
        return config;
    }

    public AdapterInitializer getStore() {
        return config;
    }

    /**
     * The network's adapter, created on the first call when create is true; null while not
     * created. A missing adapter class gives InvalidMediationAdapter.
     */
    public synchronized AdAdapter createAdapter(boolean create) {
        if (resolved || !create) return adapter;
        resolved = true;
        AdAdapter created;
        try {
            Class<?> type = Class.forName("com.velvovik.adapters." + name + "Adapter");
            created = (AdAdapter) type.getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            created = InvalidMediationAdapter.INSTANCE;
        }
        if (created != InvalidMediationAdapter.INSTANCE) {
            created.setConfig(config);
            config.getAdapterRef().setReference(new WeakReference<>(created));
        }
        adapter = created;
        return created;
    }

    public AdAdapter getAdapter(boolean create) {
        return createAdapter(create);
    }

    public AdAdapter getInfo(boolean create) {
        return createAdapter(create);
    }

    /** STATE_INTEGRATED when the network's adapter class is in the app. */
    public int getState(boolean create) {
        return createAdapter(create) == InvalidMediationAdapter.INSTANCE ? STATE_NOT_INTEGRATED : STATE_INTEGRATED;
    }

    @Override
    public String toString() {
        return name;
    }
}
