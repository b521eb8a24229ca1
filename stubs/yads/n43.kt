// Stand-in for a shrunk Yandex ads SDK internal class (a merged lambda's other kind calls it).
package yads

class n43
