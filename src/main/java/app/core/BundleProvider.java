/*
 * Builds the Bundle saved for a state registry entry, with the branch chosen by kind. Kind 0
 * delegates to ComponentActivity.e. Any other kind treats target as a StateHandle. It first writes
 * each live flow value and each nested provider's saved Bundle back into the handle through set().
 * It then turns the handle's values map into key-value pairs for BundleFactory.of.
 */
package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import bundles.BundleFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import savedstate.StateRegistry;

import state.StateHandle;

public final class BundleProvider
implements StateRegistry.StateProvider {
    public final int kind;
    public final Object target;

    public BundleProvider(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            default: {
                Object object = this.target;
                StateHandle stateHandle = (StateHandle)object;
                // iterate over copies, since set() writes back into the handle
                for (Iterator iterator = MapsKt.toMap(stateHandle.flows).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    MutableStateFlow flow = (MutableStateFlow)entry.getValue();
                    stateHandle.set(key, flow.getValue());
                }
                // This loop runs after the flow loop, so a key present in both maps ends up
                // holding the provider's Bundle rather than the flow value.
                for (Iterator iterator = MapsKt.toMap(stateHandle.providers).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    StateRegistry.StateProvider provider = (StateRegistry.StateProvider)entry.getValue();
                    Bundle bundle = provider.saveState();
                    stateHandle.set(key, bundle);
                }
                // values is a LinkedHashMap, so the pairs keep insertion order. An empty map gives
                // a zero-length array, and BundleFactory.of then receives no pairs.
                LinkedHashMap linkedHashMap = stateHandle.values;
                Pair[] pairs;
                if (linkedHashMap.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList list = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                        String key = (String)entry.getKey();
                        Object value = entry.getValue();
                        list.add(new Pair(key, value));
                    }
                    pairs = (Pair[])list.toArray(new Pair[0]);
                }
                // copyOf hands the factory a fresh array of the same length, passed as its
                // varargs.
                return BundleFactory.of(Arrays.copyOf(pairs, pairs.length));
            }
            case 0: 
        }
        Object object = this.target;
        ComponentActivity componentActivity = (ComponentActivity)object;
        return ComponentActivity.e(componentActivity);
    }
}
