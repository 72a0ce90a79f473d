// Stand-in for a renamed library type (surfaces.SurfaceHandle): holds the surface it handles.
package surfaces

import app.bridge.dispatch.ReactSurface

class SurfaceHandle(val surface: ReactSurface)
