// Stand-in for a shrunk class of a merged media library.
package app.media.listener

class b_2 {
    class a_2
}
