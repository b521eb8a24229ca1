package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import base.KeyValue;

import bundles.BundleFactory;

import collections.MapUtils;

import flow.MutableValueFlow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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
        // Kind 0 saves the activity's state. Any other kind flattens a StateHandle into a Bundle.
        switch (this.kind) {
            default: {
                Object object = this.target;
                StateHandle stateHandle = (StateHandle)object;
                // iterate over copies, since set() writes back into the handle
                for (Iterator iterator = MapUtils.copyOf(stateHandle.flows).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    MutableValueFlow flow = (MutableValueFlow)entry.getValue();
                    // Each flow's current value is written into the handle, so the bundle holds
                    // its latest state.
                    stateHandle.set(key, flow.getValue());
                }
                // Providers run after flows, so for a key present in both, the provider's set call
                // comes last.
                for (Iterator iterator = MapUtils.copyOf(stateHandle.providers).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    StateRegistry.StateProvider provider = (StateRegistry.StateProvider)entry.getValue();
                    Bundle bundle = provider.saveState();
                    stateHandle.set(key, bundle);
                }
                LinkedHashMap linkedHashMap = stateHandle.values;
                KeyValue[] pairs;
                // An empty handle skips the list and passes zero pairs to the factory.
                if (linkedHashMap.isEmpty()) {
                    pairs = new KeyValue[0];
                } else {
                    // Pairs keep the LinkedHashMap's insertion order.
                    ArrayList list = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry : (Set<Map.Entry>)linkedHashMap.entrySet()) {
                        String key = (String)entry.getKey();
                        Object value = entry.getValue();
                        list.add(new KeyValue(key, value));
                    }
                    pairs = (KeyValue[])list.toArray(new KeyValue[0]);
                }
                // The factory gets its own copy of the pairs array.
                return BundleFactory.of(Arrays.copyOf(pairs, pairs.length));
            }
            case 0: 
        }
        Object object = this.target;
        ComponentActivity componentActivity = (ComponentActivity)object;
        return ComponentActivity.e(componentActivity);
    }
}
