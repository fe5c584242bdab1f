// Facade: app.matching.MatchGroupList is kotlin.text.MatchGroupCollection.
package app.matching

typealias MatchGroupList = MatchGroupCollection
