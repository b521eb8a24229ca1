// Stand-in for a media load-data type of a merged library (readable name).
package source

class LoadData
