/*
 * Offers two unary and two binary rules built from static lambdas, and picks one of each kind by a
 * boolean flag. The unary rules turn a context into a value expression. When there is none, they
 * fall back to a CallableExpr if ExprSupport reports the context as callable. The binary rules
 * evaluate the argument list under the provided policy with strict caching, then build a call
 * expression that gets a supplier for the first argument's value. The "Second" variants also pass
 * any non-null result through ExprOptimizer.optimize.
 */
package app.expr;

import app.eval.EvalContext;
import app.eval.EvalPolicyProvider;
import app.eval.ExprArg;
import app.eval.ExprValue;
import app.optimize.ExprOptimizer;
import app.rule.BinaryRule;
import app.rule.ExprSupport;
import app.rule.RuleFactory;
import app.rule.UnaryRule;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BuiltinFunctions {
    public static final UnaryRule unaryFirst = RuleFactory.unary((Function1<EvalContext, Expr>) BuiltinFunctions::unaryFirst$lambda$0);
    public static final UnaryRule unarySecond = RuleFactory.unary((Function1<EvalContext, Expr>) BuiltinFunctions::unarySecond$lambda$1);
    public static final BinaryRule binaryFirst = RuleFactory.binary((Function2<EvalContext, List, Expr>) BuiltinFunctions::binaryFirst$lambda$2);
    public static final BinaryRule binarySecond = RuleFactory.binary((Function2<EvalContext, List, Expr>) BuiltinFunctions::binarySecond$lambda$3);

    public static ExprValue binaryFirst$lambda$2$lambda$2(List args) {
        return ((ExprArg) args.get(0)).value();
    }

    public static Expr unaryFirst$lambda$0(EvalContext ctx) {
        Expr expr = ExprFactory.ofValue(ctx);
        // Returns null only when no value expression exists and the context is not callable.
        return expr == null ? ExprSupport.isCallable(ctx) ? new CallableExpr(ctx) : null : expr;
    }

    public static Expr unarySecond$lambda$1(EvalContext ctx) {
        Expr expr = ExprFactory.ofValue(ctx);
        expr = expr == null ? ExprSupport.isCallable(ctx) ? new CallableExpr(ctx) : null : expr;
        return expr != null ? ExprOptimizer.optimize(expr) : null;
    }

    public static Expr binaryFirst$lambda$2(EvalContext ctx, List args) {
        List evaluated = ExprFactory.evaluateArgs(EvalPolicyProvider.provide(), args, true);
        // The supplier reads the first element of the original args list, not the evaluated one.
        return ExprFactory.ofCall(ctx, evaluated, () -> binaryFirst$lambda$2$lambda$2(args));
    }

    public static Expr binarySecond$lambda$3(EvalContext ctx, List args) {
        List evaluated = ExprFactory.evaluateArgs(EvalPolicyProvider.provide(), args, true);
        Expr expr = ExprFactory.ofCall(ctx, evaluated, () -> binarySecond$lambda$3$lambda$3(args));
        // A null result skips optimization, so both variants give null in the same cases.
        return expr != null ? ExprOptimizer.optimize(expr) : null;
    }

    public static final Object dispatch(EvalContext ctx, List args, boolean useSecond) {
        if (!useSecond) {
            return binaryFirst.apply(ctx, args);
        }
        return binarySecond.apply(ctx, args);
    }

    /**
     * With useSecond false the raw rule runs, and with true the optimizing one runs.
     */
    public static final Expr resolveOrNull(EvalContext ctx, boolean useSecond) {
        if (!useSecond) {
            return unaryFirst.apply(ctx);
        }
        return unarySecond.apply(ctx);
    }

    public static ExprValue binarySecond$lambda$3$lambda$3(List args) {
        return ((ExprArg) args.get(0)).value();
    }
}
