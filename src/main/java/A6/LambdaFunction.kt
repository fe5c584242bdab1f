package A6

/** [app.functions.LambdaFunction] under the minified package the file lists import it from (the list keys, kinds 4-6). */
typealias LambdaFunction = app.functions.LambdaFunction
