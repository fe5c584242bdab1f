// Stand-in for the unidentified object app.functions.LambdaFunction kind 19 creates (a view-model initializer's holder); no member of it is used.
package app.navigation

class ImportViewModelHolder
