// Stand-in for the unidentified holder that app.functions.LambdaFunction kind 7 creates as a lazy default (`Holder(0)`); no member of it is used.
package app.files

class Holder(val value: Int)
