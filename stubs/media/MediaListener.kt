// Stand-in for a media listener type of a merged library (readable name).
package media

interface MediaListener
