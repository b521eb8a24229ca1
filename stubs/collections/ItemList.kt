// Stand-in for a load-event type of a merged media library (readable name).
package collections

class ItemList
