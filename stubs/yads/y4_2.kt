// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class y4_2
