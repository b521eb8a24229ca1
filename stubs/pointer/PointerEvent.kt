// Stand-in for Compose UI's PointerEvent (Compose is a stand-in here): the changes of one event.
package pointer

class PointerEvent(@JvmField val changes: List<PointerInputChange>)
