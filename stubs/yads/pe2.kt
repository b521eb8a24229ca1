// Stand-in for a shrunk Yandex ads SDK internal class (declaration).
package yads

open class pe2
