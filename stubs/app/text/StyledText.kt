// Stand-in for Compose's AnnotatedString under a readable name (Compose is a stand-in here): its range type.
package app.text

class StyledText {
    class Range
}
