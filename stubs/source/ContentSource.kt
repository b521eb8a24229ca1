// Stand-in for a media source interface of a merged library (readable name): its period id.
package source

interface ContentSource {
    class PeriodId
}
