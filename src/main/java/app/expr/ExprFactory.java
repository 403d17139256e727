/*
 * Thin static facade over ExprCore. Each method forwards its arguments unchanged and returns
 * ExprCore's result, with no checks or caching of its own. BuiltinFunctions uses ofValue,
 * evaluateArgs and ofCall. ofExpression, ofEvaluate and ofCallable give the same one-call access
 * to ExprCore's other builders.
 */
package app.expr;

import app.eval.EvalContext;
import app.eval.EvalPolicy;
import app.eval.ExprArg;
import app.eval.ExprValue;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class ExprFactory {
    public static final Expr ofValue(EvalContext context) {
        return ExprCore.value(context);
    }

    public static final List<ExprArg> evaluateArgs(EvalPolicy policy, List<ExprArg> args, boolean strictCache) {
        return ExprCore.evaluateArgs(policy, args, strictCache);
    }

    public static final Expr ofCall(EvalContext context, List<ExprArg> args, Function0<ExprValue> onError) {
        return ExprCore.call(context, args, onError);
    }

    public static final Expr ofExpression(EvalPolicy policy, ExprArg value) {
        return ExprCore.expression(policy, value);
    }

    public static final Expr ofEvaluate(EvalPolicy policy, ExprArg arg) {
        return ExprCore.evaluate(policy, arg);
    }

    public static final Expr ofCallable(ExprArg callee) {
        return ExprCore.callable(callee);
    }
}
