// Stand-in for Compose's SaverScope under a readable name (Compose is a stand-in here).
package app.state

interface SaveScope
