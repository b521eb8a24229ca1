// Stand-in for Material Components' BottomSheetBehavior (com.google.android.material, served only
// as an AAR): whether the sheet can be dragged and its state (3 expanded, 4 collapsed).
package com.google.android.material.bottomsheet

class BottomSheetBehavior {
    var isDraggable = true
    var state = 4
}
