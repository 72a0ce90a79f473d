// Stand-in for the activity Expo's activity-aware helper hands to its listeners (renamed activity.ActivityCallback).
package activity

interface ActivityCallback
