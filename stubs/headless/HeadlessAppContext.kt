// Stand-in for Expo's headless app context (renamed headless.HeadlessAppContext); callers only pass it along.
package headless

interface HeadlessAppContext
